/*
 * Holds one fact's row values in memory. DBQueries fills them from each cursor row and reads them
 * back when it inserts or updates.
 */
package model;

/**
 * One row of the facts table. isFavourite is "1" for a favourite and "0" otherwise.
 */
public class Fact {
    /**
     * Row id; updateFact matches rows by it. It stays 0 on a Fact made with new that was never
     * read from the table.
     */
    private int id;
    private String fact;
    private String url;
    private String isFavourite;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFact() {
        return fact;
    }

    public void setFact(String fact) {
        this.fact = fact;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }
}
