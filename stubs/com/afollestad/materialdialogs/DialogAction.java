package com.afollestad.materialdialogs;

/** Stand-in for material-dialogs 0.9.6.0's button kinds. */
public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
