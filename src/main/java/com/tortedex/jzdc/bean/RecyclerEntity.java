/*
 * Wraps an item for the adapter library's SectionEntity. The two-argument constructor makes a
 * header from a T, and the one-argument constructor makes a content item.
 */
package com.tortedex.jzdc.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

/**
 * 分组列表的条目，可为头部或内容
 * @param <T> 头部数据类型
 */
public class RecyclerEntity<T> extends SectionEntity<Object>  implements Serializable {

    public RecyclerEntity(boolean isHeader, T header) {
        super(isHeader, header);
    }

    public RecyclerEntity(Object o) {
        super(o);
    }
}
