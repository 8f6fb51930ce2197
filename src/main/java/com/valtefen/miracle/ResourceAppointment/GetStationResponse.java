/*
 * Serializable reply holding a status, a message and a list of resources, in which each
 * ResourceList entry pairs a resource id with a resource name. All values are strings, stored
 * exactly as given.
 */
package com.valtefen.miracle.ResourceAppointment;

import java.io.Serializable;
import java.util.ArrayList;

public class GetStationResponse implements Serializable {

    /**
     * Status :
     * Msg :
     * ResourceList :
     */

    private String Status;
    private String Msg;
    private ArrayList<ResourceList> ResourceList;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public ArrayList<ResourceList> getResourceList() {
        return ResourceList;
    }

    /**
     * Keeps the list reference passed in rather than a copy, so later changes to that list show
     * through the getter.
     */
    public void setResourceList(ArrayList<ResourceList> ResourceList) {
        this.ResourceList = ResourceList;
    }

    /**
     * A non-static inner class, so each entry keeps a reference to its enclosing response;
     * serializing an entry therefore writes that response too, which works because both classes
     * implement Serializable.
     */
    public class ResourceList implements Serializable  {
        /**
         * ResourceId :
         * ResourceName :
         */

        private String ResourceId;
        private String ResourceName;

        public String getResourceId() {
            return ResourceId;
        }

        public void setResourceId(String ResourceId) {
            this.ResourceId = ResourceId;
        }

        public String getResourceName() {
            return ResourceName;
        }

        public void setResourceName(String ResourceName) {
            this.ResourceName = ResourceName;
        }
    }
}
