/*
 * Maps an XML column element through Nuxeo XMap. Its column attribute fills column, and each item
 * child becomes a CmsJoa, collected into an ArrayList in itemList.
 */
package com.comm.model;

import java.util.ArrayList;
import java.util.List;

import org.nuxeo.common.xmap.annotation.XNode;
import org.nuxeo.common.xmap.annotation.XNodeList;
import org.nuxeo.common.xmap.annotation.XObject;

/**
 * The value names the XML element this object is read from.
 */
@XObject(value = "column")
public class CmsJoaColumn {

    @XNode(value = "@column")
    private String column;

    @XNodeList(value = "item", type = ArrayList.class, componentType = CmsJoa.class)
    private List<CmsJoa> itemList;

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public List<CmsJoa> getItemList() {
        return itemList;
    }

    public void setItemList(List<CmsJoa> itemList) {
        this.itemList = itemList;
    }
}
