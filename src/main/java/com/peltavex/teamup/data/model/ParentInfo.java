/*
 * Extends DepartmentInfo with one public field of type OrganizationParentDerived.
 */
package com.peltavex.teamup.data.model;

public class ParentInfo extends DepartmentInfo {
    public OrganizationParentDerived derived;
};
