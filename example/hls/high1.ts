high1
