package com.miribex.StyleInstaFrame.res.manager;

import com.miribex.StyleInstaFrame.res.TRes;

/**
 * Index-based reads range over 0 to getCount() - 1.
 */
public interface TManager {
    /**
     * 读取资源数目
     */
    int getCount();

    /**
     * 读取资源 通过 下标
     */
    TRes getRes(int pos);

    /**
     * 读取资源 通过 名称
     */
    TRes getRes(String name);

    /**
     * 名称是否存在 判断
     */
    boolean isRes(String name);
}
