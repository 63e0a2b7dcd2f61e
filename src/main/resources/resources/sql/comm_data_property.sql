CREATE TABLE comm_data_property (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	property_name VARCHAR(255),
	parent_id BIGINT,
	tree_level INT,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
