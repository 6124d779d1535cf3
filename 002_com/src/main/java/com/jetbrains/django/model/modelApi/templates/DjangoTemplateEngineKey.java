/*
 * Lists the keys a template engine entry may hold. names() gives their constant names as a set.
 * fromString maps a string back to its constant by exact, case-sensitive name and returns null
 * when none matches.
 */
package com.jetbrains.django.model.modelApi.templates;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum DjangoTemplateEngineKey {
    BACKEND,
    DIRS,
    APP_DIRS,
    OPTIONS,
    NAME;

    public static @NotNull Set<String> names() {
        return Arrays.stream(values())
                .map(each -> each.name())
                .collect(Collectors.toSet());
    }

    static @Nullable DjangoTemplateEngineKey fromString(@NotNull String value) {
        return Arrays.stream(values())
                .filter(e -> e.name().equals(value))
                .findFirst()
                .orElse(null);
    }
}
