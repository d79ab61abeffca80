package app.player.view;

import com.ZenvoBex.play.Ac0723PlayNode;

/**
 * A cloud request about one node of the device tree: its new name, or a device to add to the
 * account with what the cloud's QueryToken told of it.
 */
public class ChannelNameRequest {
    private Ac0723PlayNode node;
    private String name;
    private String pk, userId, password, uid;
    private int channelCount, connectType, aggregate, devType, modifyPwd;

    public Ac0723PlayNode getNode() {
        return node;
    }

    public void setNode(Ac0723PlayNode node) {
        this.node = node;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The device to add: its name, login, id, channel count (twice, as the cloud counts them) and connect type. */
    public void setDeviceInfo(String name, String userId, String password, String uid, int channelCount, int maxChannels, int connectType) {
        this.name = name;
        this.userId = userId;
        this.password = password;
        this.uid = uid;
        this.channelCount = channelCount;
        this.connectType = connectType;
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }

    public String getUid() {
        return uid;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getConnectType() {
        return connectType;
    }

    public int getAggregate() {
        return aggregate;
    }

    public void setAggregate(int aggregate) {
        this.aggregate = aggregate;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public int getModifyPwd() {
        return modifyPwd;
    }

    public void setModifyPwd(int modifyPwd) {
        this.modifyPwd = modifyPwd;
    }
}
