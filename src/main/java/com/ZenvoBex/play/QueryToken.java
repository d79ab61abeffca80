package com.ZenvoBex.play;

import java.io.Serializable;

/**
 * The cloud's answer about a device that has registered: what adding it to an account needs.
 */
public class QueryToken implements Serializable {
    public String pk;
    public String user_id;
    /** JSON with "eyes" and "aggregate". */
    public String attr;
    public int category;
    public int dev_type;
    /** JSON of {@link Capacity}. */
    public String capacity;
    public String uid;
    /** The device password, encoded (PasswordCodec). */
    public String user_password;
    public int ch_num;
}
