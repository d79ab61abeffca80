/*
 * Models a channel's alarm configuration as a tree of Serializable beans. The outer object carries
 * the channel, operation, request type and result codes, and wraps a ValueBean that holds one
 * settings object per detection kind. Every detection setting shares BaseEnable's flag and Timer.
 * A schedule is read Value → detection → Timer → TimePlan → TimeSlot. All fields start at zero or
 * null except TripWirePicFrame.Type, so any level of the tree may be absent.
 */
package com.RenleBex.app.json;

import java.io.Serializable;

public class MultiChannelAlarm implements Serializable {

    /**
     * Channel is held both here and in ValueBean; these are separate fields, and nothing keeps
     * them equal.
     */
    private int Channel;
    private int Operation;
    private int Request_Type;
    private int Result;
    private ValueBean Value;

    public int getChannel() {
        return Channel;
    }

    public void setChannel(int Channel) {
        this.Channel = Channel;
    }

    public int getOperation() {
        return Operation;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    /**
     * The text is built by concatenation. Channel is not written, and Value goes in through its
     * own toString. With Operation 1, Request_Type 0, Result 0 and no Value, the result is
     * {"Operation":1, "Request_Type":0, "Result":0, "Value":null}.
     */
    @Override
    public String toString() {
        return "{\"Operation\":" + Operation + ", \"Request_Type\":" + Request_Type + ", \"Result\":" + Result
                + ", \"Value\":" + Value + "}";
    }

    /**
     * Each detection field stays null until it is set, so check it before reaching its Timer or
     * flags.
     */
    public static class ValueBean implements Serializable{

        private int Channel;
        private Enable VideoLose;
        private Enable VideoBlind;
        private Enable Motion;
        private Enable Flame;
        private Enable Helmet;
        private Enable Ebike;
        private Enable FaceCapture;
        /**
         * Vehicle is plain BaseEnable, so it has only the flag and Timer, without Voice,
         * light_redblue, Repeater or Level.
         */
        private BaseEnable Vehicle;
        private Enable SmartTrack;
        private TripWireEnable TripWire;
        private Enable Human;

        public int getChannel() {
            return Channel;
        }

        public void setChannel(int Channel) {
            this.Channel = Channel;
        }

        public Enable getVideoLose() {
            return VideoLose;
        }

        public void setVideoLose(Enable videoLose) {
            VideoLose = videoLose;
        }

        public Enable getVideoBlind() {
            return VideoBlind;
        }

        public void setVideoBlind(Enable videoBlind) {
            VideoBlind = videoBlind;
        }

        public Enable getMotion() {
            return Motion;
        }

        public void setMotion(Enable motion) {
            Motion = motion;
        }

        public Enable getFlame() {
            return Flame;
        }

        public void setFlame(Enable flame) {
            Flame = flame;
        }

        public Enable getHelmet() {
            return Helmet;
        }

        public void setHelmet(Enable helmet) {
            Helmet = helmet;
        }

        public Enable getEbike() {
            return Ebike;
        }

        public void setEbike(Enable ebike) {
            Ebike = ebike;
        }

        public Enable getFaceCapture() {
            return FaceCapture;
        }

        public void setFaceCapture(Enable faceCapture) {
            FaceCapture = faceCapture;
        }

        public BaseEnable getVehicle() {
            return Vehicle;
        }

        public void setVehicle(BaseEnable vehicle) {
            Vehicle = vehicle;
        }

        public Enable getSmartTrack() {
            return SmartTrack;
        }

        public void setSmartTrack(Enable smartTrack) {
            SmartTrack = smartTrack;
        }

        public TripWireEnable getTripWire() {
            return TripWire;
        }

        public void setTripWire(TripWireEnable tripWire) {
            TripWire = tripWire;
        }

        public Enable getHuman() {
            return Human;
        }

        public void setHuman(Enable human) {
            Human = human;
        }
    }


    /**
     * This is the base of every detection setting. Its fields are public, so they can be read or
     * written directly as well as through the accessors.
     */
    public static class BaseEnable implements Serializable{
        public int Enable;
        public Timer Timer;

        public int getEnable() {
            return Enable;
        }

        public void setEnable(int enable) {
            Enable = enable;
        }

        public Timer getTimer() {
            return Timer;
        }

        public void setTimer(Timer timer) {
            Timer = timer;
        }
    }


    /**
     * setRepeater stores the caller's array by reference and getRepeater returns that same array,
     * so changing it outside also changes this object.
     */
    public static class Enable extends BaseEnable implements Serializable{
        private int Voice;
        private int light_redblue;
        private int[] Repeater;
        private int Level;

        public int getVoice() {
            return Voice;
        }

        public void setVoice(int voice) {
            Voice = voice;
        }

        public int getLight_redblue() {
            return light_redblue;
        }

        public void setLight_redblue(int light_redblue) {
            this.light_redblue = light_redblue;
        }

        public int[] getRepeater() {
            return Repeater;
        }

        public void setRepeater(int[] Repeater) {
            this.Repeater = Repeater;
        }

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }
    }

    public static class Timer implements Serializable{
        private TimePlan[] TimePlan;

        public TimePlan[] getTimePlan() {
            return TimePlan;
        }

        public void setTimePlan(TimePlan[] timePlan) {
            TimePlan = timePlan;
        }
    }

    /**
     * This Enable is a separate field from BaseEnable.Enable, so a setting can be on while one of
     * its plans is off, or the reverse.
     */
    public static class TimePlan implements Serializable{
        private int Enable;
        private int Week;
        private TimeSlot[] Time;

        public int getEnable() {
            return Enable;
        }

        public void setEnable(int enable) {
            Enable = enable;
        }

        public int getWeek() {
            return Week;
        }

        public void setWeek(int week) {
            Week = week;
        }

        public TimeSlot[] getTime() {
            return Time;
        }

        public void setTime(TimeSlot[] time) {
            Time = time;
        }
    }

    /**
     * The flag lives in the lower-case field enable, while Start and End are capitalised. No check
     * ties Start to End.
     */
    public static class TimeSlot implements Serializable{
        private int enable;
        private int Start;
        private int End;

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public int getEnd() {
            return End;
        }

        public void setEnd(int end) {
            End = end;
        }

        public int getStart() {
            return Start;
        }

        public void setStart(int start) {
            Start = start;
        }
    }

    public static class TripWireEnable extends BaseEnable implements Serializable{
        public TripWirePicFrame PicFrame;

        public TripWirePicFrame getPicFrame() {
            return PicFrame;
        }

        public void setPicFrame(TripWirePicFrame picFrame) {
            PicFrame = picFrame;
        }
    }

    /**
     * Type starts at 1, while every other field here starts at 0 or null. Line and Area are both
     * held, and nothing here picks between them.
     */
    public static class TripWirePicFrame implements Serializable{
        public int Enable;
        public int Level;
        public int Type=1;
        public int Slip;
        public TripWireLine Line;
        public TripWireArea Area;
    }

    public static class TripWireArea implements Serializable{
        /**
         * Count is a separate field, and nothing keeps it equal to Coord's length.
         */
        public int[][] Coord;
        public int Count;
        public int Direction;
    }

    public static class TripWireLine implements Serializable{
        public int MaxNumber;
        public TripWireLineData[] Coord;
    }

    public static class TripWireLineData implements Serializable{
        public int Index;
        public int StartX;
        public int StartY;
        public int Direction;
        public int EndX;
        public int EndY;

        /**
         * This is true only when both end points are (0,0); Index and Direction are ignored. A
         * line with Direction 2 and all coordinates zero counts as null, while StartX 0, EndX 5
         * does not.
         */
        public boolean isNull() {
            return StartX == 0 && EndX == 0 && EndY ==0 && StartY== 0 ;
        }
    }
}
