package app.list;

import java.util.List;

/**
 * 列表观察者接口
 */
public interface ListObserver {

    /**
     * 列表添加元素之后回调
     *
     * @param startPosition 列表添加元素后，元素插入的起始位置
     * @param items 列表
     */
    void onItemsAdded(int startPosition, List<String> items);

    /**
     * 列表移除元素之后回调
     *
     * @param startPosition 列表移除元素后，该移除元素相对列表的起始位置
     * @param items 列表
     */
    void onItemsRemoved(int startPosition, List<String> items);

    /**
     * 列表中元素改变后回调该方法
     *
     * @param startPosition 列表中元素改变起始位置
     * @param items 列表
     */
    void onItemsChanged(int startPosition, List<String> items);

    /**
     * 清除列表后回调该方法
     */
    void onCleared();

}
