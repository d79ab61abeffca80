// Stand-in for the camera vendor SDK's device-tree node info bean.
package com.Player.Source;

import java.io.Serializable;

public class TDevNodeInfor implements Serializable {
    public String dwNodeId;
    public String dwParentNodeId;
    public String sDevId;
    public int streamtype;
}
