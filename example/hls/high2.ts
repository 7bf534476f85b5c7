high2
