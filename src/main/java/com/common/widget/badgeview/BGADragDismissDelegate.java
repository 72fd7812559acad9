package com.common.widget.badgeview;

/**
 * 徽章被拖拽消失的委托
 */
public interface BGADragDismissDelegate {

    /**
     * 徽章已经被拖拽消失了
     *
     * @param badge 被拖拽消失的徽章
     */
    void onDismiss(BGABadgeable badge);
}
