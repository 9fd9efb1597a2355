/*
 * Holds an image's numeric id and URL in final fields, set once by the constructor.
 */
package bizhi.iwkgo.draw.entity;

/**
 * One image of a category, as DataProvider reads it from assets/data.txt.
 */
public class DataModel {
    private final int id;
    private final String img;

    public DataModel(int id, String img) {
        this.id = id;
        this.img = img;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }
}
