/*
 * Feeds an adapter that picks a row layout from getItemType. A file row answers its path, Uri and
 * video check from its File, while a date row carries only its date. editMode and selected are the
 * only fields that can change after construction.
 */
package com.ZenvoBex.play;

import android.net.Uri;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.File;

/**
 * A row of the album: a snapshot or recording file (type 1), or the header of a date (type 2).
 */
public class Ac0723MultiMediaBean implements MultiItemEntity {
    private final int itemType;
    private final File file;
    private final String date;
    private boolean editMode;
    private boolean selected;

    public Ac0723MultiMediaBean(int itemType, File file, String date) {
        this.itemType = itemType;
        this.file = file;
        this.date = date;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * A name ending in .mjpeg counts as video. A null file, as on a date row, gives false instead
     * of failing.
     */
    public boolean isVideo() {
        return file != null && file.getName().endsWith(".mjpeg");
    }

    /**
     * Unlike isVideo, there is no null check here or in getUri, so getPath throws a
     * NullPointerException on a row whose file is null.
     */
    public String getPath() {
        return file.getPath();
    }

    public Uri getUri() {
        return Uri.fromFile(file);
    }

    public String getDate() {
        return date;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
