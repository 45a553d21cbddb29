#!/bin/sh
echo "$WALTER_GITHUB_PASSWORD"
