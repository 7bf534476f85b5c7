// Stand-in for the data transport's Encoding (a named payload encoding such as "proto").
package transportapi;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
