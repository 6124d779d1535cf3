package com.jetbrains.django.model.modelApi
