/*
 * Holds one list row. Each field is filled by its own setter, and no field is derived from
 * another, so the alarm type, name and thumbnail url must be set separately from the AlarmInfo.
 */
package com.RenleBex.app.bean;

import com.Player.web.response.AlarmInfo;

/**
 * One row of the cloud alarm list: the cloud's alarm, its type text, the device it belongs to
 * and its thumbnail url.
 */
public class Ac0723AlarmBean {

    /**
     * The cloud's own record of the alarm; the text fields of this row are stored alongside it,
     * not read from it.
     */
    private AlarmInfo alarmInfo;
    private String alarmType;
    private String name;
    private String imgUrl;
    private String connParms;
    private String devIds;
    /**
     * The row's selection mark, false until setSelect is called.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public AlarmInfo getAlarmInfo() {
        return alarmInfo;
    }

    public void setAlarmInfo(AlarmInfo alarmInfo) {
        this.alarmInfo = alarmInfo;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setConnParms(String connParms) {
        this.connParms = connParms;
    }

    public String getDevIds() {
        return devIds;
    }

    public void setDevIds(String devIds) {
        this.devIds = devIds;
    }
}
