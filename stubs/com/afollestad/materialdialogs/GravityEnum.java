package com.afollestad.materialdialogs;

/** Stand-in for material-dialogs 0.9.6.0's title gravity. */
public enum GravityEnum {
    START, CENTER, END
}
