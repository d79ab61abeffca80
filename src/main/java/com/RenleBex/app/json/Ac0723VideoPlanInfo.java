package com.RenleBex.app.json;

import java.util.List;

/**
 * A channel's weekly recording plan as the device keeps it (Operation 126): the time slots of its
 * week section, each with its days, its time of the day and what records in it.
 */
public class Ac0723VideoPlanInfo {

    public static class ValueBean {
        public int channel;
        public PlanBean plan;

        public static class PlanBean {
            public WeekSectBean week_sect;

            public static class WeekSectBean {
                public List<ScheduleBean> schedule;

                /**
                 * A slot: week[0..6] (Sunday first) 1 on the days it runs, start and end in seconds
                 * of the day, and per trigger 1 on, 0 off, -1 not offered by the device.
                 */
                public static class ScheduleBean {
                    public int[] week;
                    public int start_time;
                    public int end_time;
                    public int ena_general;
                    public int ena_inputalarm;
                    public int ena_motion;
                    public int ena_analyalarm;

                    public int getStart_time() {
                        return start_time;
                    }

                    public int getEnd_time() {
                        return end_time;
                    }

                    public int getEna_general() {
                        return ena_general;
                    }

                    public int getEna_inputalarm() {
                        return ena_inputalarm;
                    }

                    public int getEna_motion() {
                        return ena_motion;
                    }

                    public int getEna_analyalarm() {
                        return ena_analyalarm;
                    }
                }
            }
        }
    }
}
