// Stand-in for the SDK's flowv2 FlowCustomStep (not in the tree, not served): an app step and the phase
// of the onboarding flow it is inserted before.
package com.sap.cloud.mobile.flowv2.ext

import com.sap.cloud.mobile.flowv2.core.FlowStepFragment
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
sealed class FlowCustomStep<T : FlowStepFragment>(val stepId: Int, stepClass: KClass<out T>) {
    val stepClass: KClass<T> = stepClass as KClass<T>

    class BeforeEula(stepId: Int, stepClass: KClass<out FlowStepFragment>) : FlowCustomStep<FlowStepFragment>(stepId, stepClass)
    class BeforeActivation(stepId: Int, stepClass: KClass<out FlowStepFragment>) : FlowCustomStep<FlowStepFragment>(stepId, stepClass)
    class BeforeAuthentication(stepId: Int, stepClass: KClass<out FlowStepFragment>) : FlowCustomStep<FlowStepFragment>(stepId, stepClass)
    class BeforePasscodeCreation(stepId: Int, stepClass: KClass<out FlowStepFragment>) : FlowCustomStep<FlowStepFragment>(stepId, stepClass)
    class BeforeConsent(stepId: Int, stepClass: KClass<out FlowStepFragment>) : FlowCustomStep<FlowStepFragment>(stepId, stepClass)
    class BeforeEnd(stepId: Int, stepClass: KClass<out FlowStepFragment>) : FlowCustomStep<FlowStepFragment>(stepId, stepClass)
}
