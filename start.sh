#!/bin/bash
# Starts the category screen under Robolectric against the stubs/ backend and prints what it shows.
# ./start.sh id=1 "title=Cute animals" [data=FILE] [backend=off] [SETTING=VALUE ...]
IFS=$'\n'
exec mvn -q test -Dtest=CategoryScreen -Dstart="$*"
