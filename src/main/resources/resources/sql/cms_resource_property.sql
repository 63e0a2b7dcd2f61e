CREATE TABLE cms_resource_property (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	resource_id BIGINT,
	resource_type INT,
	property_path_name VARCHAR(500),
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
