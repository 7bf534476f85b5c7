// Stand-in for a library marker interface shared by the merged helper classes.
package adapters;

public interface MediaAdapter {
}
