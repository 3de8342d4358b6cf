/*
 * Lets an item report its int item type, used for multiple layouts.
 */
package adapter.entity;

/**
 * 多布局必须去实现的接口
 *
 */
public interface ItemType {
    int getItemType();
}
