low0
