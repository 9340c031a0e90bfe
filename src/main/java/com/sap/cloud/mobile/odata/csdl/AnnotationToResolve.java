/*
 * Groups an annotation, its annotation term and the XML element it came from. Each getter passes
 * its field through CheckProperty.isDefined, together with the property name, before casting the
 * result. The setters store their argument directly and do no checking, so a field should be set
 * before its getter is read.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.Annotation;
import com.sap.cloud.mobile.odata.AnnotationTerm;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.xml.XmlElement;

class AnnotationToResolve {

    public final Annotation getAnn(){
        Object res = CheckProperty.isDefined(this, "ann", this.ann_);
        return (Annotation)res;
    }

    private Annotation ann_;

    public final XmlElement getElement(){
        Object res = CheckProperty.isDefined(this, "element", this.element_);
        return (XmlElement)res;
    }

    private XmlElement element_;

    public final AnnotationTerm getTerm(){
        Object res = CheckProperty.isDefined(this, "term", this.term_);
        return (AnnotationTerm)res;
    }

    private AnnotationTerm term_;

    public final void setAnn(Annotation ref){
        ann_ = ref;
    }

    public final void setElement(XmlElement value){
        element_ = value;
    }

    public final void setTerm(AnnotationTerm ref){
        term_ = ref;
    }
}
