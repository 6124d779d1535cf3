package com.jetbrains.rdserver.autosave
