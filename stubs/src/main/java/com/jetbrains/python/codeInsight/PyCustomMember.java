// Stand-in for the host platform: a member that a class gets from a framework rather than from its code: it resolves to a given element or to a synthetic one of a given type.
package com.jetbrains.python.codeInsight;

import com.intellij.psi.PsiElement;
import com.intellij.util.Function;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyTypedElement;
import com.jetbrains.python.psi.impl.PyBuiltinCache;
import com.jetbrains.python.psi.impl.PyElementImpl;
import com.jetbrains.python.psi.resolve.PyResolveContext;
import com.jetbrains.python.psi.types.PyClassTypeImpl;
import com.jetbrains.python.psi.types.PyType;
import com.jetbrains.python.psi.types.TypeEvalContext;

public class PyCustomMember {
  private final String myName;
  private final String myTypeName;
  private final boolean myResolveToInstance;
  private final Function<? super PsiElement, ? extends PyType> myTypeCallback;
  private PsiElement myTarget;
  private String myModuleQName;
  private boolean myFunction;

  public PyCustomMember(String name) {
    this(name, null, false, null);
  }

  public PyCustomMember(String name, String type, boolean resolveToInstance) {
    this(name, type, resolveToInstance, null);
  }

  public PyCustomMember(String name, String type, Function<? super PsiElement, ? extends PyType> typeCallback) {
    this(name, type, true, typeCallback);
  }

  public PyCustomMember(String name, PsiElement target) {
    this(name, null, false, null);
    myTarget = target;
  }

  private PyCustomMember(String name, String type, boolean resolveToInstance, Function<? super PsiElement, ? extends PyType> typeCallback) {
    myName = name;
    myTypeName = type;
    myResolveToInstance = resolveToInstance;
    myTypeCallback = typeCallback;
  }

  public String getName() {
    return myName;
  }

  public PyCustomMember resolvesTo(String moduleQName) {
    myModuleQName = moduleQName;
    return this;
  }

  public PyCustomMember resolvesToClass(String classQName) {
    // classQName is ignored here, unlike in the platform's member.
    myModuleQName = null;
    return this;
  }

  /** Where the framework defines the member: a class, a function, a call or a class attribute of the module it resolves to. */
  public PyCustomMember toClass(String name) {
    // The name is ignored here, so resolve never uses it; the platform's member resolves through
    // it.
    return this;
  }

  public PyCustomMember toFunction(String name) {
    return this;
  }

  public PyCustomMember toCall(String name, String... args) {
    return this;
  }

  public PyCustomMember toClassAttribute(String name) {
    return this;
  }

  public PyCustomMember toPsiElement(PsiElement psiElement) {
    myTarget = psiElement;
    return this;
  }

  public PyCustomMember asFunction() {
    myFunction = true;
    return this;
  }

  /** The given element, or a synthetic element whose type is the callback's or that of the named class. */
  public PsiElement resolve(PsiElement context, PyResolveContext resolveContext) {
    if (myTarget != null) return myTarget;
    if (myTypeName == null && myTypeCallback == null) return null;
    return new Member(context);
  }

  private final class Member extends PyElementImpl implements PyTypedElement {
    private final PsiElement myContext;

    Member(PsiElement context) {
      super(myName);
      myContext = context;
    }

    @Override
    public String getName() {
      return myName;
    }

    @Override
    public com.intellij.openapi.project.Project getProject() {
      return myContext.getProject();
    }

    @Override
    public PyType getType(TypeEvalContext context, TypeEvalContext.Key key) {
      if (myTypeCallback != null) return myTypeCallback.fun(myContext);
      String qName = myModuleQName != null && !myTypeName.contains(".") ? myModuleQName + "." + myTypeName : myTypeName;
      PyClass cls = PyBuiltinCache.findClassByQName(myContext, qName);
      return cls == null ? null : new PyClassTypeImpl(cls, !myResolveToInstance);
    }
  }
}
