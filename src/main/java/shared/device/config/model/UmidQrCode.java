package shared.device.config.model;

/**
 * A device QR code of the "dev_umid" form: the device id with its user and password.
 */
public class UmidQrCode {
    public String dev_umid;
    public String user_id;
    public String password;

    public String getDevUmid() {
        return dev_umid;
    }

    public String getUserId() {
        return user_id;
    }

    public String getPassword() {
        return password;
    }
}
