package com.ZenvoBex.play;

import com.Player.Source.TVideoFile;

import java.io.Serializable;
import java.util.List;

/**
 * The recording files found on a device.
 */
public class Ac0723VideoListResult implements Serializable {

    public List<TVideoFile> multiData;
}
