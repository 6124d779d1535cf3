package com.jetbrains.rdserver.lux.util

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Component
import javax.swing.JComponent

/**
 * The control that shows a host component on the client: Lux draws the component there (the renderer is not part of this
 * program), and the control marks its place.
 */
fun createDirectTransferComponent(lifetime: Lifetime, session: ClientAppSession, component: Component,
                                  dataContextComponent: JComponent? = null): BeControl = BeControl()
