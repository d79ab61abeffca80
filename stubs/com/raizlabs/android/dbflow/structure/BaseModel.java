package com.raizlabs.android.dbflow.structure;

/**
 * Stand-in for DBFlow's BaseModel, the base of the table models.
 */
public class BaseModel {
}
