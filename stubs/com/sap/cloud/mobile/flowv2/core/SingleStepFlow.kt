// Stand-in for the SDK's flowv2 SingleStepFlow (not in the tree, not served): a flow of one fragment step.
package com.sap.cloud.mobile.flowv2.core

import android.app.Application
import kotlin.reflect.KClass

class SingleStepFlow(private val stepId: Int, private val fragmentClass: KClass<*>, application: Application) :
    Flow(application) {
    override suspend fun getNextStep(currentStepId: Int, businessData: BusinessDataMap): Pair<Int, KClass<*>?>? =
        when (currentStepId) {
            -100 -> Pair(stepId, fragmentClass)
            stepId -> Pair(-200, null)
            else -> null
        }
}
