/*
 * A plain bean for one filter choice whose only behaviour is ordering by index. index has a setter
 * but no getter, so compareTo is its only reader.
 */
package gmcc.g5.ui.bean;

/**
 * One choice of a movie filter row. Rows are sorted by index, so the entry with the lowest index
 * comes first.
 */
public class FilterInfo implements Comparable<FilterInfo> {
    private String id;
    private String name;
    private String type;
    private int index;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int compareTo(FilterInfo other) {
        // Integer.compare avoids the overflow that subtraction could hit; equal indexes compare as
        // 0, so a stable sort keeps their input order.
        return Integer.compare(index, other.index);
    }
}
