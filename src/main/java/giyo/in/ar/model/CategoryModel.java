/*
 * Serializable category record holding an id, name, image and the objects that belong to it, read
 * and written through plain getters and setters.
 */
package giyo.in.ar.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryModel implements Serializable {

    /**
     * String fields start as empty strings rather than null.
     */
    public String id ="";
    public String categoryname = "";
    public String categoryimage = "";
    /**
     * Starts as an empty list, so getObjectList is non-null unless setObjectList is given null.
     */
    public ArrayList<ObjectModel> objectList = new ArrayList<>();

    public String getCategoryimage() {
        return categoryimage;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public String getId() {
        return id;
    }

    public ArrayList<ObjectModel> getObjectList() {
        return objectList;
    }

    public void setCategoryimage(String categoryimage) {
        this.categoryimage = categoryimage;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setObjectList(ArrayList<ObjectModel> objectList) {
        this.objectList = objectList;
    }
}
