package com.intellij.ide.sharing.ui;

import com.intellij.icons.AllIcons;
import com.intellij.ide.dialog.ConnectionOptions;
import com.intellij.ide.dialog.LicenseContext;
import com.intellij.ide.remote.session.Presenter;
import com.intellij.ide.sharing.ui.session.StepContent;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;

import com.jetbrains.codeWithMe.model.ReflectionLookup;

class WizardStepPanel<T extends Presenter> extends BasePanel<T> implements Navigable {
    @NotNull
    private final LicenseContext context;
    @NotNull
    private final JComponent header;
    @NotNull
    private final JComponent body;
    @NotNull
    private final Disposable disposable;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Decodes the encoded string table into encodedStrings.
    static {
        String[] table = new String[11];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        char chunkLength = '\u000b';
        int offset = -1;
        decode: while (true) {
            int seed = 85;
            offset++;
            String chunk = data.substring(offset, offset + chunkLength);
            int section = -1;
            while (true) {
                int sectionCopy = section;
                int sectionAlias = section;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int position = 0;
                int limit = charCount;
                char[] buffer = chars;
                int mask = seed;
                int pending;
                if (charCount <= 1) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                while (true) {
                    if (pending != 0) {
                        int limitCopy = limit;
                        char[] bufferCopy = buffer;
                        int maskCopy = mask;
                        limit = limitCopy;
                        if (limitCopy <= position) {
                            String decoded = new String(buffer).intern();
                            int limitSnapshot = limit;
                            switch (sectionCopy) {
                                case 0:
                                    table[count++] = decoded;
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        break;
                                    }
                                    encodedStrings = table;
                                    decodedStrings = new String[11];
                                    break decode;
                                default:
                                    table[count++] = decoded;
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        continue decode;
                                    }
                                    data = "";
                                    dataLength = ""
                                            .length();
                                    chunkLength = '\u0012';
                                    offset = -1;
                                    break;
                            }
                            seed = 80;
                            offset++;
                            chunk = data.substring(offset, offset + chunkLength);
                            section = 0;
                            break;
                        }
                        pending = 0;
                        continue;
                    }
                    int maskValue = mask;
                    char[] target = buffer;
                    int index = position;
                    while (true) {
                        char[] targetArray = target;
                        int targetIndex = index;
                        int maskMix = maskValue;
                        char original = target[index];
                        int salt;
                        switch (position % 7) {
                            case 0:
                                salt = 79;
                                break;
                            case 1:
                                salt = 64;
                                break;
                            case 2:
                                salt = 73;
                                break;
                            case 3:
                                salt = 38;
                                break;
                            case 4:
                                salt = 59;
                                break;
                            case 5:
                                salt = 52;
                                break;
                            default:
                                salt = 105;
                                break;
                        }
                        targetArray[targetIndex] = (char) (original ^ (maskMix ^ salt));
                        position++;
                        if (mask != 0) {
                            pending = 1;
                            break;
                        }
                        maskValue = mask;
                        target = buffer;
                        index = mask;
                    }
                }
            }
        }
    }

    WizardStepPanel(@NotNull Presenter presenter, @NotNull LicenseContext context, long key) throws IllegalAccessException {
        super(checkedOptions(presenter, context, key), presenter, key ^ 0x61997543f8b4L);
        long headerKey = key ^ 0x35cf3029185bL;
        long bodyKey = key ^ 0x16e7ffe8a439L;
        long firstStepKey = key ^ 0x1a43f283d1b3L;
        long secondStepKey = key ^ 0x568ee0f5d007L;
        try {
            Object[] headerArgs = ReflectionLookup.pack(headerKey);
            Method headerFactory = ReflectionLookup.resolveMethod(-5372879091295198728L, key);
            JComponent headerComponent;
            try {
                headerComponent = (JComponent) headerFactory.invoke(null, headerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            header = headerComponent;
            Object[] bodyArgs = ReflectionLookup.pack(bodyKey);
            Method bodyFactory = ReflectionLookup.resolveMethod(-5373840989386858762L, key);
            JComponent bodyComponent;
            try {
                bodyComponent = (JComponent) bodyFactory.invoke(null, bodyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            body = bodyComponent;
            disposable = Disposer.newDisposable();
            this.context = context;
            ((JComponent) ReflectionLookup.resolveField(-5372806572389790337L, key).get(this))
                    .setBorder(JBUI.Borders.empty(8, 40, 0, 40));
            ((JComponent) ReflectionLookup.resolveField(-5373871887584278705L, key).get(this))
                    .setBorder(JBUI.Borders.empty(0, 4));
            GroupLayout layout = new GroupLayout(this);
            setLayout(layout);
            GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
            GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontalGroup);
            layout.setVerticalGroup(verticalGroup);
            Object[] firstStepArgs = ReflectionLookup.pack(firstStepKey);
            Method firstStep = ReflectionLookup.resolveMethod(-5373689197297278656L, key);
            try {
                firstStep.invoke(this, firstStepArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondStepArgs = ReflectionLookup.pack(secondStepKey);
            Method secondStep = ReflectionLookup.resolveMethod(-5373765561407245679L, key);
            try {
                secondStep.invoke(this, secondStepArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            horizontalGroup.addGap(JBUI.scale(4))
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent((JComponent) ReflectionLookup.resolveField(-5372806572389790337L, key).get(this))
                    .addComponent((JComponent) ReflectionLookup.resolveField(-5373871887584278705L, key).get(this)))
                    .addGap(JBUI.scale(4));
            verticalGroup.addComponent((JComponent) ReflectionLookup.resolveField(-5372806572389790337L, key).get(this), -1,
                    -1, -2)
                    .addComponent((JComponent) ReflectionLookup.resolveField(-5373871887584278705L, key).get(this));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Checks the constructor arguments before the superclass is initialised.
    private static ConnectionOptions checkedOptions(Presenter presenter, LicenseContext context, long key)
            throws IllegalAccessException {
        if (presenter == null) {
            reportNull(0);
        }
        if (context == null) {
            reportNull(1);
        }
        return (ConnectionOptions) ReflectionLookup.resolveField(-5412993748036016337L, key).get(null);
    }

    @Override
    void onUpdate(long key) {}

    @Override
    public void removeNotify() {
        try {
            Disposer.dispose((Disposable) ReflectionLookup.resolveField(-48380056890110710L, 58085545671847L)
                    .get(this));
            super.removeNotify();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void applyState(short codeBase, int keyBase, int type) {
        try {
            long key = (long) codeBase << 48 | (long) keyBase << 32 >>> 16 | (long) type << 48 >>> 48;
            long mixed = key ^ 0x48b99f417557L;
            int high = (int) (mixed >>> 48);
            int middle = (int) (mixed << 16 >>> 32);
            int low = (int) (mixed << 48 >>> 48);
            Presenter presenter = (Presenter) ReflectionLookup.resolveField(2704038437814601269L,
                    key).get(this);
            Object[] args = ReflectionLookup.pack((short) high, middle, low);
            Method target = ReflectionLookup.resolveMethod(2643922753304148328L, key);
            try {
                target.invoke(presenter, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @NotNull
    private static JComponent createHeader(long key) {
        try {
            long factoryKey = key ^ 0x687af621d292L;
            String[] flow = StringTable.markers();
            Object[] args = ReflectionLookup.pack(factoryKey);
            Method factory = ReflectionLookup.resolveMethod(-6026073565879828082L, key);
            JBPanel panel;
            String[] flowCopy;
            try {
                panel = (JBPanel) factory.invoke(null, args);
                flowCopy = flow;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            JBPanel result;
            int code;
            report: {
                IllegalArgumentException failure;
                try {
                    result = panel;
                    if (key <= 0L) {
                        return result;
                    }
                    code = 0;
                    if (flowCopy == null) {
                        break report;
                    }
                    result.setVisible(code != 0);
                    result = panel;
                    if (result != null) {
                        return result;
                    }
                } catch (IllegalArgumentException caught) {
                    try {
                        throw passThrough(caught);
                    } catch (IllegalArgumentException inner) {
                        failure = inner;
                        throw passThrough(failure);
                    }
                }
                try {
                    code = 2;
                    break report;
                } catch (IllegalArgumentException caught) {
                    failure = caught;
                }
                throw passThrough(failure);
            }
            Object[] reportArgs = ReflectionLookup.pack(code);
            Method reporter = ReflectionLookup.resolveMethod(-5965404393044213201L, key);
            try {
                reporter.invoke(null, reportArgs);
                return result;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void rebuildNavigation(long key) {
        try {
            long argsKey = key ^ 0x677b77519a16L;
            Presenter presenter = (Presenter) ReflectionLookup.resolveField(7329039388729034246L,
                    key).get(this);
            Object[] args = ReflectionLookup.pack(argsKey,
                    ReflectionLookup.resolveField(7325294819820066488L, key).get(null),
                    (Consumer<Runnable>) runnable -> {
                try {
                    long innerKey = 705482511533L;
                    long mixed = innerKey ^ 0x4def73c2901bL;
                    int high = (int) (mixed >>> 48);
                    int middle = (int) (mixed << 16 >>> 32);
                    int low = (int) (mixed << 48 >>> 48);
                    long buttonKey = innerKey ^ 0x369c07a652c1L;
                    String[] flow = StringTable.markers();
                    ((JComponent) ReflectionLookup.resolveField(-2928258086889722036L, innerKey).get(this)).removeAll();
                    GroupLayout layout = new GroupLayout((JComponent) ReflectionLookup.resolveField(-2928258086889722036L,
                            innerKey).get(this));
                    ((JComponent) ReflectionLookup.resolveField(-2928258086889722036L, innerKey).get(this))
                            .setLayout(layout);
                    GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
                    String[] flowCopy = flow;
                    GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
                    finish: {
                        IllegalArgumentException hideFailure;
                        hide: {
                            addButton: {
                                IllegalArgumentException showFailure;
                                try {
                                    layout.setHorizontalGroup(horizontalGroup);
                                    layout.setVerticalGroup(verticalGroup);
                                    if (flowCopy == null) {
                                        break addButton;
                                    }
                                    if (runnable == null) {
                                        break hide;
                                    }
                                } catch (IllegalArgumentException raw) {
                                    try {
                                        throw passThrough(raw);
                                    } catch (IllegalArgumentException wrapped) {
                                        showFailure = wrapped;
                                        throw passThrough(showFailure);
                                    }
                                }
                                try {
                                    ((JComponent) ReflectionLookup.resolveField(-2928258086889722036L, innerKey)
                                            .get(this)).setVisible(true);
                                    break addButton;
                                } catch (IllegalArgumentException raw) {
                                    showFailure = raw;
                                }
                                throw passThrough(showFailure);
                            }
                            Object[] labelArgs = ReflectionLookup.pack((short) high, middle, low,
                                    decryptString(1107803640 + (char) -12603, -1107803640 + -(char) -15612, (int) innerKey),
                                    new Object[0]);
                            Method labelMethod = ReflectionLookup.resolveMethod(-3041762176447830812L, innerKey);
                            Object label;
                            try {
                                label = labelMethod.invoke(null, labelArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] buttonArgs = ReflectionLookup.pack(buttonKey, label);
                            Method buttonFactory = ReflectionLookup.resolveMethod(-2913593901558252163L, innerKey);
                            JButton button;
                            try {
                                button = (JButton) buttonFactory.invoke(this, buttonArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            try {
                                button.putClientProperty(decryptString(1107803640 + (char) -12604, 1107934710 - (char) -14997,
                                        (int) innerKey), new JBColor(671088640, 872415231));
                                button.setIcon(AllIcons.Actions.Back);
                                button.addActionListener(event -> runnable.run());
                                horizontalGroup.addComponent(button);
                                verticalGroup.addComponent(button);
                                if (flowCopy != null) {
                                    break finish;
                                }
                            } catch (IllegalArgumentException caught) {
                                hideFailure = caught;
                                throw passThrough(hideFailure);
                            }
                        }
                        try {
                            ((JComponent) ReflectionLookup.resolveField(-2928258086889722036L, innerKey).get(this))
                                    .setVisible(false);
                            break finish;
                        } catch (IllegalArgumentException caught) {
                            hideFailure = caught;
                        }
                        throw passThrough(hideFailure);
                    }
                    ((JComponent) ReflectionLookup.resolveField(-2928258086889722036L, innerKey).get(this)).revalidate();
                    ((JComponent) ReflectionLookup.resolveField(-2928258086889722036L, innerKey).get(this)).repaint();
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            });
            Method target = ReflectionLookup.resolveMethod(7298671458738682164L, key);
            try {
                target.invoke(presenter, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @NotNull
    private static JComponent createBody(long key) {
        try {
            long factoryKey = key ^ 0x4b5239e06ef0L;
            try {
                Object[] args = ReflectionLookup.pack(factoryKey);
                Method factory = ReflectionLookup.resolveMethod(1170149942297968108L, key);
                JBPanel panel;
                try {
                    panel = (JBPanel) factory.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (key >= 0L && panel == null) {
                    Object[] reportArgs = ReflectionLookup.pack(3);
                    Method reporter = ReflectionLookup.resolveMethod(1248767476381662797L, key);
                    try {
                        reporter.invoke(null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return panel;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void rebuildContent(long key) {
        try {
            long argsKey = key ^ 0x2bb665279ba2L;
            Presenter presenter = (Presenter) ReflectionLookup.resolveField(7206241759431247794L,
                    key).get(this);
            Object[] args = ReflectionLookup.pack(argsKey,
                    ReflectionLookup.resolveField(7213452632814056227L, key).get(null), (Consumer<StepContent>) content -> {
                try {
                    long innerKey = 71042474350541L;
                    long viewKey = innerKey ^ 0x3914a2b3d47bL;
                    long mixed = innerKey ^ 0x3f9f9787756eL;
                    int high = (int) (mixed >>> 48);
                    int middle = (int) (mixed << 16 >>> 32);
                    int low = (int) (mixed << 48 >>> 48);
                    String[] flow = StringTable.markers();
                    ((JComponent) ReflectionLookup.resolveField(-7764447726330583524L, innerKey).get(this)).removeAll();
                    String[] flowCopy = flow;
                    GroupLayout layout = new GroupLayout((JComponent) ReflectionLookup.resolveField(-7764447726330583524L,
                            innerKey).get(this));
                    ((JComponent) ReflectionLookup.resolveField(-7764447726330583524L, innerKey).get(this))
                            .setLayout(layout);
                    GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
                    GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
                    populate: {
                        try {
                            layout.setHorizontalGroup(horizontalGroup);
                            layout.setVerticalGroup(verticalGroup);
                            if (flowCopy == null) {
                                return;
                            }
                            if (content == null) {
                                break populate;
                            }
                        } catch (IllegalArgumentException caught) {
                            throw passThrough(caught);
                        }
                        Object[] viewArgs = ReflectionLookup.pack(content,
                                ReflectionLookup.resolveField(-7764757029247218415L, innerKey).get(this), viewKey,
                                ReflectionLookup.resolveField(-7764651261861271968L, innerKey).get(this));
                        Method viewFactory = ReflectionLookup.resolveMethod(-7737215515322665588L, innerKey);
                        StringTable view;
                        try {
                            view = (StringTable) viewFactory.invoke(null, viewArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        addVertical: {
                            addHorizontal: {
                                try {
                                    if (flowCopy == null) {
                                        break addVertical;
                                    }
                                    if (!(view instanceof BannerPanel)) {
                                        break addHorizontal;
                                    }
                                } catch (IllegalArgumentException caught) {
                                    throw passThrough(caught);
                                }
                                BannerPanel banner = (BannerPanel) view;
                                Object[] bannerArgs = ReflectionLookup.pack((short) high, true, middle, low);
                                Method bannerMethod = ReflectionLookup.resolveMethod(-7764496086552238530L, innerKey);
                                try {
                                    bannerMethod.invoke(banner, bannerArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            horizontalGroup.addComponent(view, -1, -1, 32767);
                        }
                        verticalGroup.addComponent(view, -1, -1, 32767);
                    }
                    ((JComponent) ReflectionLookup.resolveField(-7764447726330583524L, innerKey).get(this)).revalidate();
                    ((JComponent) ReflectionLookup.resolveField(-7764447726330583524L, innerKey).get(this)).repaint();
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            });
            Method target = ReflectionLookup.resolveMethod(7277354965047228544L, key);
            try {
                target.invoke(presenter, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Throws the exception describing a null argument or result at the given position.
    private static void reportNull(int index) {
        long key = 93995498055220L;
        String[] flow = StringTable.markers();
        String template;
        chooseTemplate: {
            try {
                switch (index) {
                    case 2:
                    case 3:
                        break;
                    default:
                        template = decryptString(138803130 + 1644, 138803130 - 6697, (int) key);
                        break chooseTemplate;
                }
            } catch (IllegalArgumentException failure) {
                throw passThrough(failure);
            }
            template = decryptString(138803130 + 1645, -138803130 - -9024, (int) key);
        }
        int size;
        chooseCount: {
            IllegalArgumentException failure;
            try {
                size = index;
                if (flow == null) {
                    break chooseCount;
                }
                switch (size) {
                    case 2:
                    case 3:
                        size = 2;
                        break chooseCount;
                    default:
                        break;
                }
            } catch (IllegalArgumentException caught) {
                try {
                    throw passThrough(caught);
                } catch (IllegalArgumentException inner) {
                    failure = inner;
                    throw passThrough(failure);
                }
            }
            try {
                size = 3;
                break chooseCount;
            } catch (IllegalArgumentException caught) {
                failure = caught;
            }
            throw passThrough(failure);
        }
        Object[] formatArgs;
        firstArg: {
            IllegalArgumentException failure;
            resultCase: {
                IllegalArgumentException caught;
                failFirst: {
                    secondCase: {
                        IllegalArgumentException inner;
                        wrapFirst: {
                            try {
                                formatArgs = new Object[size];
                                if (flow == null) {
                                    break firstArg;
                                }
                                switch (index) {
                                    case 1:
                                        break secondCase;
                                    case 2:
                                    case 3:
                                        break resultCase;
                                    default:
                                        break;
                                }
                            } catch (IllegalArgumentException raw) {
                                try {
                                    throw passThrough(raw);
                                } catch (IllegalArgumentException wrapped) {
                                    inner = wrapped;
                                    break wrapFirst;
                                }
                            }
                            try {
                                try {
                                    formatArgs[0] = decryptString(138803130 + 1638, -138803130 - -21356, (int) key);
                                    if (flow == null) {
                                        break secondCase;
                                    }
                                    break firstArg;
                                } catch (IllegalArgumentException raw) {
                                    inner = raw;
                                }
                            } catch (IllegalArgumentException raw) {
                                caught = raw;
                                break failFirst;
                            }
                        }
                        try {
                            throw passThrough(inner);
                        } catch (IllegalArgumentException raw) {
                            caught = raw;
                            break failFirst;
                        }
                    }
                    try {
                        try {
                            formatArgs[0] = decryptString(138803130 + 1639, -138803130 - -16569, (int) key);
                            if (flow == null) {
                                break resultCase;
                            }
                            break firstArg;
                        } catch (IllegalArgumentException inner) {
                            caught = inner;
                        }
                    } catch (IllegalArgumentException inner) {
                        failure = inner;
                        throw passThrough(failure);
                    }
                }
                try {
                    throw passThrough(caught);
                } catch (IllegalArgumentException inner) {
                    failure = inner;
                    throw passThrough(failure);
                }
            }
            try {
                formatArgs[0] = decryptString(138803130 + 1640, -138803130 - -7684, (int) key);
                break firstArg;
            } catch (IllegalArgumentException caught) {
                failure = caught;
            }
            throw passThrough(failure);
        }
        secondArg: {
            IllegalArgumentException failure;
            thirdVariant: {
                IllegalArgumentException caught;
                failSecond: {
                    try {
                        switch (index) {
                            case 2:
                                break;
                            case 3:
                                break thirdVariant;
                            default:
                                formatArgs[1] = decryptString(138803130 + 1641, -138803130 - -28612, (int) key);
                                if (flow == null) {
                                    break;
                                }
                                break secondArg;
                        }
                    } catch (IllegalArgumentException inner) {
                        try {
                            throw passThrough(inner);
                        } catch (IllegalArgumentException raw) {
                            caught = raw;
                            break failSecond;
                        }
                    }
                    try {
                        try {
                            formatArgs[1] = decryptString(138803130 + 1650, -138803130 - -26919, (int) key);
                            if (flow == null) {
                                break thirdVariant;
                            }
                            break secondArg;
                        } catch (IllegalArgumentException inner) {
                            caught = inner;
                        }
                    } catch (IllegalArgumentException inner) {
                        failure = inner;
                        throw passThrough(failure);
                    }
                }
                try {
                    throw passThrough(caught);
                } catch (IllegalArgumentException inner) {
                    failure = inner;
                    throw passThrough(failure);
                }
            }
            try {
                formatArgs[1] = decryptString(138803130 + 1651, -138803130 - -4176, (int) key);
                break secondArg;
            } catch (IllegalArgumentException caught) {
                failure = caught;
            }
            throw passThrough(failure);
        }
        try {
            switch (index) {
                case 2:
                case 3:
                    break;
                default:
                    formatArgs[2] = decryptString(138803130 + 1652, -138803130 - -20957, (int) key);
                    break;
            }
        } catch (IllegalArgumentException failure) {
            try {
                throw passThrough(failure);
            } catch (IllegalArgumentException caught) {
                throw passThrough(caught);
            }
        }
        RuntimeException exception;
        build: {
            String message;
            try {
                message = String.format(template, formatArgs);
                switch (index) {
                    case 2:
                    case 3:
                        break;
                    default:
                        exception = new IllegalArgumentException(message);
                        break build;
                }
            } catch (IllegalArgumentException caught) {
                throw passThrough(caught);
            }
            exception = new IllegalStateException(message);
        }
        throw exception;
    }

    private static IllegalArgumentException passThrough(IllegalArgumentException exception) {
        return exception;
    }

    // Decodes the table entry selected by the keys once and caches the result.
    private static String decryptString(int id, int key, int seed) {
        int slot = (id ^ seed ^ 0x5810) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0: shift = 185; break;
                case 1: shift = 66; break;
                case 2: shift = 14; break;
                case 3: shift = 159; break;
                case 4: shift = 133; break;
                case 5: shift = 146; break;
                case 6: shift = 59; break;
                case 7: shift = 70; break;
                case 8: shift = 109; break;
                case 9: shift = 139; break;
                case 10: shift = 6; break;
                case 11: shift = 120; break;
                case 12: shift = 96; break;
                case 13: shift = 247; break;
                case 14: shift = 93; break;
                case 15: shift = 236; break;
                case 16: shift = 174; break;
                case 17: shift = 196; break;
                case 18: shift = 31; break;
                case 19: shift = 83; break;
                case 20: shift = 33; break;
                case 21: shift = 99; break;
                case 22: shift = 161; break;
                case 23: shift = 43; break;
                case 24: shift = 18; break;
                case 25: shift = 46; break;
                case 26: shift = 158; break;
                case 27: shift = 123; break;
                case 28: shift = 142; break;
                case 29: shift = 74; break;
                case 30: shift = 4; break;
                case 31: shift = 40; break;
                case 32: shift = 145; break;
                case 33: shift = 114; break;
                case 34: shift = 9; break;
                case 35: shift = 154; break;
                case 36: shift = 173; break;
                case 37: shift = 194; break;
                case 38: shift = 241; break;
                case 39: shift = 72; break;
                case 40: shift = 219; break;
                case 41: shift = 17; break;
                case 42: shift = 251; break;
                case 43: shift = 252; break;
                case 44: shift = 10; break;
                case 45: shift = 200; break;
                case 46: shift = 188; break;
                case 47: shift = 80; break;
                case 48: shift = 222; break;
                case 49: shift = 116; break;
                case 50: shift = 132; break;
                case 51: shift = 189; break;
                case 52: shift = 204; break;
                case 53: shift = 141; break;
                case 54: shift = 12; break;
                case 55: shift = 44; break;
                case 56: shift = 26; break;
                case 57: shift = 153; break;
                case 58: shift = 218; break;
                case 59: shift = 170; break;
                case 60: shift = 181; break;
                case 61: shift = 242; break;
                case 62: shift = 115; break;
                case 63: shift = 182; break;
                case 64: shift = 211; break;
                case 65: shift = 136; break;
                case 66: shift = 20; break;
                case 67: shift = 134; break;
                case 68: shift = 184; break;
                case 69: shift = 7; break;
                case 70: shift = 131; break;
                case 71: shift = 65; break;
                case 72: shift = 21; break;
                case 73: shift = 223; break;
                case 74: shift = 30; break;
                case 75: shift = 178; break;
                case 76: shift = 208; break;
                case 77: shift = 179; break;
                case 78: shift = 81; break;
                case 79: shift = 239; break;
                case 80: shift = 35; break;
                case 81: shift = 135; break;
                case 82: shift = 89; break;
                case 83: shift = 58; break;
                case 84: shift = 229; break;
                case 85: shift = 78; break;
                case 86: shift = 100; break;
                case 87: shift = 22; break;
                case 88: shift = 226; break;
                case 89: shift = 150; break;
                case 90: shift = 27; break;
                case 91: shift = 147; break;
                case 92: shift = 92; break;
                case 93: shift = 47; break;
                case 94: shift = 8; break;
                case 95: shift = 39; break;
                case 96: shift = 191; break;
                case 97: shift = 90; break;
                case 98: shift = 152; break;
                case 99: shift = 73; break;
                case 100: shift = 28; break;
                case 101: shift = 103; break;
                case 102: shift = 121; break;
                case 103: shift = 126; break;
                case 104: shift = 212; break;
                case 105: shift = 111; break;
                case 106: shift = 167; break;
                case 107: shift = 253; break;
                case 108: shift = 127; break;
                case 109: shift = 165; break;
                case 110: shift = 29; break;
                case 111: shift = 2; break;
                case 112: shift = 67; break;
                case 113: shift = 235; break;
                case 114: shift = 119; break;
                case 115: shift = 199; break;
                case 116: shift = 225; break;
                case 117: shift = 84; break;
                case 118: shift = 180; break;
                case 119: shift = 190; break;
                case 120: shift = 87; break;
                case 121: shift = 210; break;
                case 122: shift = 42; break;
                case 123: shift = 183; break;
                case 124: shift = 125; break;
                case 125: shift = 48; break;
                case 126: shift = 3; break;
                case 127: shift = 187; break;
                case 128: shift = 118; break;
                case 129: shift = 25; break;
                case 130: shift = 230; break;
                case 131: shift = 94; break;
                case 132: shift = 19; break;
                case 133: shift = 108; break;
                case 134: shift = 186; break;
                case 135: shift = 23; break;
                case 136: shift = 175; break;
                case 137: shift = 41; break;
                case 138: shift = 1; break;
                case 139: shift = 193; break;
                case 140: shift = 61; break;
                case 141: shift = 82; break;
                case 142: shift = 254; break;
                case 143: shift = 213; break;
                case 144: shift = 98; break;
                case 145: shift = 49; break;
                case 146: shift = 128; break;
                case 147: shift = 164; break;
                case 148: shift = 53; break;
                case 149: shift = 221; break;
                case 150: shift = 228; break;
                case 151: shift = 240; break;
                case 152: shift = 207; break;
                case 153: shift = 95; break;
                case 154: shift = 246; break;
                case 155: shift = 0; break;
                case 156: shift = 63; break;
                case 157: shift = 231; break;
                case 158: shift = 149; break;
                case 159: shift = 172; break;
                case 160: shift = 105; break;
                case 161: shift = 250; break;
                case 162: shift = 69; break;
                case 163: shift = 50; break;
                case 164: shift = 249; break;
                case 165: shift = 102; break;
                case 166: shift = 192; break;
                case 167: shift = 104; break;
                case 168: shift = 217; break;
                case 169: shift = 60; break;
                case 170: shift = 203; break;
                case 171: shift = 79; break;
                case 172: shift = 209; break;
                case 173: shift = 54; break;
                case 174: shift = 5; break;
                case 175: shift = 162; break;
                case 176: shift = 88; break;
                case 177: shift = 215; break;
                case 178: shift = 113; break;
                case 179: shift = 197; break;
                case 180: shift = 71; break;
                case 181: shift = 122; break;
                case 182: shift = 220; break;
                case 183: shift = 57; break;
                case 184: shift = 117; break;
                case 185: shift = 238; break;
                case 186: shift = 166; break;
                case 187: shift = 144; break;
                case 188: shift = 155; break;
                case 189: shift = 157; break;
                case 190: shift = 206; break;
                case 191: shift = 248; break;
                case 192: shift = 110; break;
                case 193: shift = 205; break;
                case 194: shift = 243; break;
                case 195: shift = 75; break;
                case 196: shift = 156; break;
                case 197: shift = 91; break;
                case 198: shift = 64; break;
                case 199: shift = 107; break;
                case 200: shift = 112; break;
                case 201: shift = 227; break;
                case 202: shift = 45; break;
                case 203: shift = 37; break;
                case 204: shift = 97; break;
                case 205: shift = 85; break;
                case 206: shift = 195; break;
                case 207: shift = 232; break;
                case 208: shift = 77; break;
                case 209: shift = 255; break;
                case 210: shift = 201; break;
                case 211: shift = 143; break;
                case 212: shift = 68; break;
                case 213: shift = 62; break;
                case 214: shift = 237; break;
                case 215: shift = 137; break;
                case 216: shift = 51; break;
                case 217: shift = 171; break;
                case 218: shift = 15; break;
                case 219: shift = 106; break;
                case 220: shift = 11; break;
                case 221: shift = 16; break;
                case 222: shift = 234; break;
                case 223: shift = 244; break;
                case 224: shift = 55; break;
                case 225: shift = 36; break;
                case 226: shift = 52; break;
                case 227: shift = 32; break;
                case 228: shift = 86; break;
                case 229: shift = 129; break;
                case 230: shift = 76; break;
                case 231: shift = 148; break;
                case 232: shift = 124; break;
                case 233: shift = 176; break;
                case 234: shift = 198; break;
                case 235: shift = 202; break;
                case 236: shift = 13; break;
                case 237: shift = 34; break;
                case 238: shift = 168; break;
                case 239: shift = 214; break;
                case 240: shift = 245; break;
                case 241: shift = 151; break;
                case 242: shift = 138; break;
                case 243: shift = 56; break;
                case 244: shift = 24; break;
                case 245: shift = 233; break;
                case 246: shift = 140; break;
                case 247: shift = 101; break;
                case 248: shift = 160; break;
                case 249: shift = 38; break;
                case 250: shift = 177; break;
                case 251: shift = 169; break;
                case 252: shift = 216; break;
                case 253: shift = 163; break;
                case 254: shift = 224; break;
                default: shift = 130; break;
            }
            int offset = shift;
            int mixed;
            int evenKey = ((mixed = key ^ seed) & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int pos = 0; pos < chars.length; pos++) {
                int parity = pos % 2;
                int at = pos;
                char ch = chars[at];
                if (parity == 0) {
                    chars[at] = (char) (ch ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[at] = (char) (ch ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
                }
            }
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
