// Stand-in for the AndroidX binding configuration of a shrunk callback.
package config;

public class BindingConfig {
}
