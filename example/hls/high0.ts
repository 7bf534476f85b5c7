high0
