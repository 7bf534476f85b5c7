// Stand-in for a Flutter embedding callback interface that MultiHandler implements (only the embedding calls it).
package io.flutter.view;

public interface q_2 {
}
