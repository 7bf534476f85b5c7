low1
