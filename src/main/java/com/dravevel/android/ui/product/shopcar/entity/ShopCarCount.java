/*
 * Serializable list of product id and count pairs. The nested Count class is also Serializable,
 * because Java serialization needs every element of the list to be, and so the whole object can be
 * written as one value.
 */
package com.dravevel.android.ui.product.shopcar.entity;

import java.io.Serializable;
import java.util.List;

public class ShopCarCount implements Serializable {

    private List<Count> mlist;

    public List<Count> getMlist() {
        return mlist;
    }

    public void setMlist(List<Count> mlist) {
        this.mlist = mlist;
    }

    public static class Count implements Serializable {

        private String id;
        private int cont;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getCont() {
            return cont;
        }

        public void setCont(int cont) {
            this.cont = cont;
        }
    }
}
