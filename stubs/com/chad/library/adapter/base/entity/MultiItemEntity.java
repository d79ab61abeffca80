package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's row of a given kind.
 */
public interface MultiItemEntity {
    int getItemType();
}
