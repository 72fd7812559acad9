/*
 * Defines what a badge view exposes: dot, text or bitmap badges, hiding, and a drag-dismiss
 * delegate. getHeight through postInvalidate match android.view.View's own signatures, so a View
 * subclass already has them.
 */
package com.common.widget.badgeview;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.ViewParent;

/**
 * 封装了徽章对外的基本操作接口
 */
public interface BGABadgeable {

    /**
     * 设置拖拽消失代理
     *
     * @param delegate 拖拽监听
     */
    void setDragDismissDelegage(BGADragDismissDelegate delegate);

    /**
     * 显示小红点
     */
    void showCirclePointBadge();

    /**
     * 显示文字
     *
     * @param badgeText 文字
     */
    void showTextBadge(String badgeText);

    void showDrawableBadge(Bitmap drawable);

    void hiddenBadge();

    int getHeight();

    int getWidth();

    int getId();

    ViewParent getParent();

    // 为了解决徽章显示区域过小时，徽章拖拽不超出徽章显示区域时，点击事件拦截不了的问题
    boolean callSuperOnTouchEvent(MotionEvent event);

    void postInvalidate();
}
