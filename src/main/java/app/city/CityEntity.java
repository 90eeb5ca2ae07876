/*
 * Holds one city as public string fields with accessors: name, key, first letter, url, type and
 * three id strings. Instances order by firstLetter alone, so sorting a list of them groups cities
 * by that letter.
 */
package app.city;

public class CityEntity implements java.lang.Comparable<CityEntity> {

    public String name;//城市名字
    public String key;//城市拼音或者英文
    public String firstLetter;//拼音首字母或者首个英文字母

    public String url;
    public String type;

    public String id;
    public String bdid;
    public String gdid;

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getGdid() {
        return gdid;
    }

    public void setGdid(String gdid) {
        this.gdid = gdid;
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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "CityEntity{" +
                "name='" + name + '\'' +
                ", key='" + key + '\'' +
                ", first='" + firstLetter + '\'' +
                ", url='" + url + '\'' +
                ", type='" + type + '\'' +
                ", id='" + id + '\'' +
                ", bdid='" + bdid + '\'' +
                ", gdid='" + gdid + '\'' +
                '}';
    }


    @Override
    public int compareTo(CityEntity another) {
        // Uses String.compareTo, which is case-sensitive and follows char order. A null
        // firstLetter on either object throws NullPointerException. Two cities with the same
        // letter compare as 0.
        return firstLetter.compareTo(another.firstLetter);
    }

    /**
     * bdid is read through the public field or toString, because no getter is declared for it.
     */
    public void setBdid(String bdid) {
        this.bdid = bdid;
    }
}
