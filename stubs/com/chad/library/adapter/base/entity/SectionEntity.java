// Stand-in for BaseRecyclerViewAdapterHelper 2.x SectionEntity: an entry that is a header or a content
// row; `header` is an Object, since the project's entities carry beans there.
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

public abstract class SectionEntity<T> implements Serializable {

    public boolean isHeader;
    public T t;
    public Object header;

    public SectionEntity(boolean isHeader, Object header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
