/*
 * Holds an address picked for a strategy: address, id, name and region. Only id and name have
 * setters, so Java code can change those two while address and region keep their parsed values.
 * Implementing Serializable lets it travel in an Intent or Bundle. The fields inherited from
 * HttpResultBean are left out of that serialization, because that superclass does not implement
 * Serializable.
 */
package com.dravevel.android.entity.strategy;

import com.dravevel.android.http.HttpResultBean;
import java.io.Serializable;

public class StrategyAdrBean extends HttpResultBean<StrategyAdrBean> implements Serializable {

    private String address;
    private String id;
    private String name;
    private String region;

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegion() {
        return region;
    }
}
