/*
 * Wraps the nested Meta class of a Python class and reads its class attributes. fromModelClass
 * first checks that the class descends from a Django model, while fromAnyClass skips that check.
 * Both factories take the first nested class named exactly "Meta". A missing Meta gives null
 * rather than a wrapper.
 */
package com.jetbrains.django.model;

import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.impl.PyEvaluator;
import com.jetbrains.python.psi.types.TypeEvalContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DjangoMeta {
    private final PyClass myMetaClass;

    private DjangoMeta(@NotNull PyClass aClass) {
        myMetaClass = aClass;
    }

    public boolean isAbstract() {
        // A missing abstract attribute means not abstract; a present value is evaluated as a
        // boolean, with true passed to the evaluator.
        PyTargetExpression ex = myMetaClass.findClassAttribute("abstract", false, null);
        return ex != null && PyEvaluator.evaluateAsBoolean(ex.findAssignedValue(), true);
    }

    public @Nullable PyExpression getField(@NotNull String fieldName, @NotNull TypeEvalContext context) {
        // Unlike isAbstract, this passes the caller's type context, and it returns null when the
        // attribute is missing.
        PyTargetExpression ex = myMetaClass.findClassAttribute(fieldName, false, context);
        if (ex == null) return null;

        return ex.findAssignedValue();
    }

    public static @Nullable DjangoMeta fromModelClass(PyClass clazz) {
        // The model-descendant check runs with a null type context.
        if (!DjangoModel.isDjangoModelDescendant(clazz, null)) return null;

        DjangoMeta cls = fromAnyClass(clazz);
        if (cls != null) return cls;

        return null;
    }

    public static @Nullable DjangoMeta fromAnyClass(@NotNull PyClass clazz) {
        for (PyClass cls : clazz.getNestedClasses()) {
            if (isMetaClass(cls)) {
                return new DjangoMeta(cls);
            }
        }
        return null;
    }

    public @NotNull PyClass getMetaClass() {
        return myMetaClass;
    }

    public static boolean isMetaClass(@Nullable PyClass cls) {
        // The match is on the exact, case-sensitive class name only; null gives false.
        return cls != null && "Meta".equals(cls.getName());
    }
}
