low2
