// Stand-in for Firebase's event Subscriber interface.
package d5;

public interface c_2 {
    void b(Object handler);
}
